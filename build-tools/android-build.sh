#!/usr/bin/env bash
# Android build steps Maven has no plugin for; run by maven-antrun-plugin (see pom.xml).
#
#   android-build.sh main <project basedir> <build dir>
#       1. unzip every AAR in <build dir>/aar-files into <build dir>/aars/<name>/, patch the
#          values XML that aapt v1 rejects, and unzip classes.jar (+ libs/*.jar) into
#          <build dir>/classes so javac and the tests see the library classes;
#       2. aapt v1 over src/main/res + every AAR's res/ ->
#          <build dir>/generated-sources/r/**/R.java for the app and for every library package
#          (--extra-packages), and <build dir>/app.ap_ (binary manifest, resources.arsc,
#          compiled res, assets) which Robolectric's binary resource mode loads.
#   android-build.sh test <build dir>
#       test-only AARs (<build dir>/test-aar-files, e.g. androidx.test:monitor) -> <build dir>/test-classes
#
# On failure the tool's messages go to stderr, which the pom shows even under mvn -q.
set -euo pipefail

FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

unpack_aars() {  # <dir with *.aar> <unpack dir> <classes dir>
  local src=$1 dest=$2 classes=$3 aar d jar
  rm -rf "$dest"; mkdir -p "$dest" "$classes"
  shopt -s nullglob
  for aar in "$src"/*.aar; do
    d="$dest/$(basename "$aar" .aar)"
    mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    [ -d "$d/res" ] && fix_res_for_aapt1 "$d/res"
  done
  rm -f "$classes/META-INF/MANIFEST.MF"
}

# AAR values were written for aapt2; rewrite the two constructs aapt v1 rejects:
#   <id name="x"/>                            -> <item type="id" name="x"/>
#   <attr name="android:x" format="..."/>     -> <attr name="android:x"/>  (a framework attr can't be redefined)
fix_res_for_aapt1() {
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i \
    -e 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
    -e 's|<attr\([^>]*\)[[:space:]]format="[^"]*"\([^>]*name="android:\)|<attr\1\2|g' \
    -e 's|<attr\([^>]*name="android:[^"]*"[^>]*\)[[:space:]]format="[^"]*"|<attr\1|g'
}

aapt_package() {  # <project basedir> <build dir>
  local base=$1 out=$2 d pkg
  command -v aapt >/dev/null 2>&1 || { echo "aapt not found: apt-get install aapt android-framework-res (see .ci/run)" >&2; exit 1; }
  [ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install aapt android-framework-res (see .ci/run)" >&2; exit 1; }

  local res_args=(-S "$base/src/main/res")   # the first -S wins on conflicts: the app's own res
  local extra=()
  shopt -s nullglob
  for d in "$out"/aars/*/; do
    d=${d%/}
    [ -f "$d/AndroidManifest.xml" ] || continue
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
    # a library whose code uses R (non-empty R.txt) needs an R class in its own package
    if [ -s "$d/R.txt" ]; then
      pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
      [ -n "$pkg" ] && extra+=("$pkg")
    fi
  done
  local gen="$out/generated-sources/r" assets=()
  rm -rf "$gen"; mkdir -p "$gen"
  [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
  local cmd=(aapt package -f -m --auto-add-overlay
    -M "$base/src/main/AndroidManifest.xml"
    -I "$FRAMEWORK"
    "${res_args[@]}"
    "${assets[@]}"
    --extra-packages "$(IFS=:; echo "${extra[*]}")"
    -J "$gen"
    -F "$out/app.ap_")
  echo "${cmd[*]}" > "$out/aapt-command.txt"
  "${cmd[@]}" > "$out/aapt.log" 2>&1 || { cat "$out/aapt.log" >&2; exit 1; }
}

cmd=$1; shift
case $cmd in
  main) unpack_aars "$2/aar-files" "$2/aars" "$2/classes"; aapt_package "$1" "$2" ;;
  test) unpack_aars "$1/test-aar-files" "$1/test-aars" "$1/test-classes" ;;
  *) echo "usage: $0 main <basedir> <builddir> | test <builddir>" >&2; exit 2 ;;
esac
