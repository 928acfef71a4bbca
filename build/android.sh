#!/usr/bin/env bash
# Called by Maven in generate-sources: unpacks the AARs that Maven copied to target/, makes R for
# the app and the AAR packages with Debian's aapt, the resources apk with the assets, and the
# config from which Robolectric reads the manifest and that apk.
set -euo pipefail
t=target
rm -rf "$t/aar" "$t/test-aar-classes"
mkdir -p "$t/aar" "$t/classes" "$t/test-aar-classes" "$t/generated-sources/aapt" "$t/test-config/com/android/tools"
res=() pkgs=()
unpack() { # aar, folder for its classes
  local d="$t/aar/$(basename "$1" .aar)"
  unzip -qo "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  return 0
}
for f in "$t"/aars/*.aar; do
  unpack "$f" "$t/classes"
  d="$t/aar/$(basename "$f" .aar)"
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
for f in "$t"/test-aars/*.aar; do
  [ -f "$t/aars/$(basename "$f")" ] || unpack "$f" "$t/test-aar-classes"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A src/main/assets \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$t/generated-sources/aapt" -F "$t/resources.ap_"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=de.velmefen.nuetzlinge\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.ap_" > "$t/test-config/com/android/tools/test_config.properties"
