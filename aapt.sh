#!/bin/sh
# Android resource step for `mvn test`: unpack the AARs copied to target/aar*, put their
# classes.jar on the class path, run aapt (R.java for app + libraries, resource apk),
# and write the test_config.properties that Robolectric reads.
set -eu
B=$(cd "$(dirname "$0")" && pwd); T="$B/target"; M="$B/src/main"; JAR=${JAR:-jar}
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
unpack() { # unpack AAR $1 into target/aar*/<name>/, extract its classes.jar into $2
  [ -f "$1" ] || return 0; d="${1%.aar}"; mkdir -p "$d"; (cd "$d" && "$JAR" xf "$1")
  [ ! -f "$d/classes.jar" ] || (cd "$2" && "$JAR" xf "$d/classes.jar")
}
res="-S $M/res"; pkgs=""
for a in "$T"/aar/*.aar; do
  [ -f "$a" ] || continue; unpack "$a" "$T/classes"; d="${a%.aar}"
  [ ! -d "$d/res" ] || res="$res -S $d/res"
  [ ! -s "$d/R.txt" ] || pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
done
for a in "$T"/aar-test/*.aar; do unpack "$a" "$T/test-classes"; done
aapt package -f -m --auto-add-overlay -M "$M/AndroidManifest.xml" $res -A "$M/assets" -I "$FW" \
  --extra-packages "${pkgs#:}" -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$M/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.bravovel.wargerannew
P
