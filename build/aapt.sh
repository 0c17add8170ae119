#!/bin/bash
# Usage: aapt.sh <basedir> <builddir> main|test
#  main: unzip target/aar/main/*.aar; their classes.jar + libs/*.jar -> target/aar-classes.jar;
#        Debian's aapt (v1) -> R.java for app + every AAR package, and resource APK app.ap_
#  test: same for target/aar/test/*.aar (all scopes, incl. androidx.test:monitor) -> aar-test-classes.jar
set -euo pipefail
B=$1; T=$2; MODE=$3
unpack() {  # $1 = dir with *.aar, $2 = class output dir
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d=${f%.aar}; rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$f")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (mkdir -p "$2" && cd "$2" && jar xf "$j")
    done
  done
  # keep the Kotlin module files: Kotlin finds top-level functions (core-ktx...) through them
  find "$2/META-INF" -mindepth 1 ! -name '*.kotlin_module' -delete 2>/dev/null || true
}
if [ "$MODE" = test ]; then
  rm -rf "$T/aar-test-classes"; unpack "$T/aar/test" "$T/aar-test-classes"
  jar cf "$T/aar-test-classes.jar" -C "$T/aar-test-classes" .; exit 0; fi
rm -rf "$T/aar-classes"; unpack "$T/aar/main" "$T/aar-classes"
jar cf "$T/aar-classes-raw.jar" -C "$T/aar-classes" .
# jetify: support-library names -> AndroidX (build/jetify.rules), with jarjar from target/tools
java -cp "$(ls "$T"/tools/*.jar | paste -sd:)" org.pantsbuild.jarjar.Main process "$B/build/jetify.rules" \
  "$T/aar-classes-raw.jar" "$T/aar-classes.jar"
GEN=$T/generated-sources/aapt
rm -rf "$GEN"; mkdir -p "$GEN" "$T/assets"
RES=(); PKGS=()
for d in "$T"/aar/main/*/; do
  if [ -d "$d/res" ]; then
    # aapt v1 compatibility rewrites of AGP/aapt2-era library resources:
    #  <id name="x"/> -> <item type="id" name="x"/>; no format= on android: attrs in styleables
    sed -i -E -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
              -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
              -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
              "$d"/res/values*/*.xml 2>/dev/null || true
    #  android:lStar (API 31, core >= 1.7) is unknown to the API-29 framework-res: stand-in attr,
    #  R.java field renamed back below (core reads R.styleable.ColorStateListItem_android_lStar)
    sed -i -e 's#<attr name="android:lStar"/>#<attr name="android_lStar_compat" format="float"/>#' "$d"/res/values/values.xml 2>/dev/null || true
    #  forward @id/ references in layouts -> @+id/
    sed -i -e 's#"@id/#"@+id/#g' "$d"/res/layout*/*.xml 2>/dev/null || true
  fi
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS+=("$p")
done
PKGS+=(com.evlavik.common com.zalrerex.cloudlive.lifelive com.karumi.expandableselector)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
echo "aapt: ${#RES[@]} -S args, extra packages: $EXTRA"
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$EXTRA" -J "$GEN" -F "$T/app.ap_"
find "$GEN" -name R.java -exec sed -i 's/ColorStateListItem_android_lStar_compat/ColorStateListItem_android_lStar/g' {} +
