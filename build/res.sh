#!/usr/bin/env bash
# Links res/ with the unpacked AARs' resources through Debian's aapt, writes R for the app and
# every library package, puts the AARs' classes on the class path and writes Robolectric's
# test_config.properties. Called by the pom in generate-sources: res.sh <basedir> <target> <framework-res.apk>
set -euo pipefail
base=$1; target=$2; framework=$3
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$target/aar-res"
sources=(-S "$base/src/main/res")
packages=""
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  [ -d "$dir" ] || { mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"; }
  case "$name" in
    monitor-*) classes="$target/test-classes" ;;  # Robolectric's own androidx.test:monitor
    *) classes="$target/classes" ;;
  esac
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes" -x 'META-INF/*'
  [ -d "$dir/res" ] || continue
  res="$target/aar-res/$name"
  rm -rf "$res"; cp -r "$dir/res" "$res"
  # Debian's aapt rejects <id name=".."/> in values, formats on android: attrs in styleables and
  # forward @id references in layouts.
  find "$res" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
    's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr[^>]*name="android:[^"]*"[^>]*?)\s+format="[^"]*"/$1/g; s/(<attr)\s+format="[^"]*"([^>]*name="android:[^"]*")/$1$2/g' {} +
  find "$res" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
  sources+=(-S "$res")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  packages="${packages:+$packages:}$pkg"
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m -J "$target/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
  "${sources[@]}" "${assets[@]}" --auto-add-overlay --extra-packages "$packages" \
  -I "$framework" -F "$target/app.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/app.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
PROPS
