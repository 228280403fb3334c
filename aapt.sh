#!/bin/bash
# Called by exec-maven-plugin at generate-sources:  aapt.sh <basedir> <build dir>
# Unpacks the AARs that maven-dependency-plugin copied to target/aar, extracts their classes into
# target/classes, compiles the app's + the AARs' res/ with Debian's aapt 1 into R.java + resources.ap_,
# and writes Robolectric's com/android/tools/test_config.properties.
set -euo pipefail
B=$1 T=$2
res=(-S "$B/src/main/res") pkgs=()
for aar in "$T"/aar/*.aar; do
  d=${aar%.aar}
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -e "$j" ] && { unzip -qo "$j" -d "$T/classes" || [ $? -eq 1 ]; }   # 1 = warning only (empty jar)
  done
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] || continue
  # aapt2-only syntax that aapt 1 rejects: the <id> shorthand, format= on a redeclared android: attr,
  # and forward references written @id/ instead of @+id/
  find "$d/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/' -e 's#"@id/#"@+id/#g' {} +
  res+=(-S "$d/res")
  pkgs+=("$(grep -o -m1 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
done
mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" "${res[@]}" -A "$B/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_custom_package=com.zaltemex.starhealthpremiumcalculator
P
