#!/bin/bash
# Part of the Maven build (generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/aars, puts their classes on the class path (target/classes), mends the three things in their res/
# that Debian's aapt (Android 10) can't read, and links src/main/res with them into R.java for the app and
# every library package, plus the resource package Robolectric loads.
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aar
mkdir -p "$aars" "$target/classes" "$target/generated-sources/r"
res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$aars/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qq -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -x 'META-INF/*' -d "$target/classes"
    # Kotlin finds an AAR's top-level functions (bundleOf, isVisible…) through its kotlin_module.
    [ -f "$dir/classes.jar" ] && { unzip -qq -o "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$target/classes" || true; }
    for jar in "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -o "$jar" -x 'META-INF/*' -d "$target/classes"
    done
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
      find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
      case $name in constraintlayout-*)
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} + ;;
      esac
    fi
  fi
  case $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1) in android.support.*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
# Packages of the app's own modules that read the app's resources through an R of their own.
packages+=(com.quadalio.afun com.quadalio.common com.quadalio.gdt com.quadalio.gromore com.quadalio.tt
  com.zalrelin.appupgrade com.shss.yunting)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.lanrolor.fantasyhouse
PROPS
