#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (run by exec-maven-plugin at generate-sources):
# - unpacks every AAR that maven-dependency-plugin copied into target/aar-files: classes into
#   target/classes (test AARs into target/test-classes), resources into target/aar/<name>;
# - links src/main/res and src/main/assets with the AARs' resources with Debian's aapt, writing
#   the R classes (the app's, com.syvavel.taskGuide's, com.aleck.microtalk's and each AAR package's) into
#   target/generated-sources/aapt and the resource table Robolectric loads, target/aapt/resources.ap_.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes" "$target/aar" "$target/aapt" "$target/generated-sources/aapt"

unpack() { # aar file, class folder
  local aar=$1 classes=$2 dir="$target/aar/$(basename "$1" .aar)"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    # aapt v1 does not read <id name="x"/>; it reads the older <item type="id" name="x"/>.
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    touch "$dir/.done"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
  done
  return 0
}

packages=(com.syvavel.taskGuide com.aleck.microtalk)
res_dirs=()
for aar in "$target"/aar-files/main/*.aar; do
  unpack "$aar" "$target/classes"
  dir="$target/aar/$(basename "$aar" .aar)"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -d "$dir/res" ] && res_dirs+=(-S "$dir/res")
  # androidx.cardview's R is in the sources with fixed ids: aapt writes no second one.
  if [ -s "$dir/R.txt" ] && [ "$pkg" != androidx.cardview ]; then packages+=("$pkg"); fi
done
for aar in "$target"/aar-files/test/*.aar; do
  [ -f "$aar" ] && unpack "$aar" "$target/test-classes"
done

# Pin the color, dimen and style ids of src/main/java/androidx/cardview/R.java, so that CardView
# finds its resources under the ids compiled into it.
pinned="$target/aapt-pinned/values"
mkdir -p "$pinned"
awk '/static final class/ { type=$5 }
     /public static final int/ && type ~ /^(color|dimen|style)$/ {
       gsub(/;/, "", $7); name=$5; gsub(/_/, ".", name); if (type != "style") name=$5;
       printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, $7 }' \
  "$base/src/main/java/androidx/cardview/R.java" > "$pinned/body"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'; cat "$pinned/body"; echo '</resources>'; } > "$pinned/public.xml"
rm "$pinned/body"

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
rm -rf "$target/generated-sources/aapt"; mkdir -p "$target/generated-sources/aapt"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -J "$target/generated-sources/aapt" -F "$target/aapt/resources.ap_" \
  -S "$base/src/main/res" -S "$target/aapt-pinned" "${assets[@]}" "${res_dirs[@]}" \
  --extra-packages "$extra"
