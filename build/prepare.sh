#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources), from the project's root.
# 1. Unpacks each AAR that target/aar holds: its classes.jar (and libs/*.jar) into target/classes, so
#    javac, kotlinc and the tests see them; its res/ for aapt.
# 2. Debian's aapt links src/main/res with the AARs' res against framework-res.apk: R.java for the app
#    and for every library package, and target/resources.ap_ that Robolectric reads.
# 3. Writes Robolectric's test_config.properties.
set -euo pipefail
top=$(pwd)
t=$top/target
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/classes" "$t/aar-x" "$t/generated-sources/r" "$t/robolectric-config/com/android/tools"
res_args=()
packages=()
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar-x/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    # this aapt knows <item type="id"> but not the newer <id> tag
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)" ?/>#<item type="id" name="\1"/>#g' {} +
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      # SmartRefreshLayout 2.x is built against the support library: its references -> AndroidX
      [[ $name == refresh-layout-* ]] && [ -f "$jar" ] && python3 "$top/build/jetify.py" "$jar"
      [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes" -x "META-INF/*" "module-info.class" 2>/dev/null || true
    done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
packages+=(net.garrimex)
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d "$top/src/main/assets" ] && assets=(-A "$top/src/main/assets")
rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I "$fw" -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$extra"
cat > "$t/robolectric-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.lanreto.live.chat
PROPS
