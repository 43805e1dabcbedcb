#!/usr/bin/env bash
# Unpacks the AARs that Maven copied and compiles the app's resources with theirs (Debian's
# aapt 10, API 29 framework): writes the libraries' R classes, the resource table that Robolectric
# reads and Robolectric's test_config.properties. Usage: tools/resources.sh TARGET_DIR
set -euo pipefail
target=$1
top=$(cd "$(dirname "$0")/.." && pwd)
res=$target/aar-res
gen=$target/generated-sources/r
rm -rf "$res" "$gen" "$target/aars"
mkdir -p "$res" "$gen" "$target/assets" "$target/test-classes/com/android/tools"
for file in "$target"/aar-files/*.aar; do
  dir=$target/aars/$(basename "$file" .aar)
  mkdir -p "$dir"
  (cd "$dir" && jar xf "$file")
done
dirs=()
packages=()
for aar in "$target"/aars/*/; do
  [ -d "$aar/res" ] || continue
  name=$(basename "$aar")
  cp -r "$aar/res" "$res/$name"
  dirs+=(-S "$res/$name")
  packages+=("$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | cut -d'"' -f2)")
done
# aapt 10 reads no <id> tag, and knows the framework attributes up to API 29: write the ids as
# items and drop the newer attributes that libraries name.
find "$res" -name '*.xml' -path '*/values*' -print0 |
  xargs -0 sed -i -E -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' -e '/android:(lStar)/d'
aapt package -f -m --auto-add-overlay \
  -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${dirs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$gen" -F "$target/resources.ap_"
# The first commit holds these two R classes, with the ids that public.xml pins.
rm "$gen/rs/quatanex/birthdayreminder/R.java" "$gen/androidx/navigation/common/R.java"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$target/assets
android_custom_package=rs.quatanex.birthdayreminder
PROPS
