#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars (classes into target/classes,
# Robolectric's own test AARs into target/test-classes) and runs Debian's aapt once over the app's and
# the libraries' resources: R classes to target/generated-sources/r, resources and assets to
# target/resources.ap_ (read by Robolectric through test_config.properties).
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
res_args=() pkgs=()
for aar in "$T"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aar/$name"
    unzip -qo "$aar" -d "$dir"
    case "$name" in
        monitor-*|espresso-idling-resource-*) out="$T/test-classes" ;;
        *) out="$T/classes" ;;
    esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    if [ -d "$dir/res" ] && [ "$out" = "$T/classes" ]; then
        # aapt 1 does not know aapt2's <id name="x"/> shorthand
        find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
        res_args+=(-S "$dir/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$T/resources.ap_"
