#!/usr/bin/env bash
# app, generate-sources: aapt (v1) over the app's res + every AAR's res (unpacked by android-libs)
#  -> R.java for the app package AND every library package that has resources (target/generated-sources/r)
#  -> target/android/resources.ap_ (binary resources + manifest + assets) for Robolectric
#  -> target/classes/com/android/tools/test_config.properties (Robolectric binary-resources config, in the jar)
set -euo pipefail
AARS=$1; MAIN=$2; TARGET=$3; PKG=$4; FRAMEWORK_RES=$5
GEN=$TARGET/generated-sources/r; OUT=$TARGET/android; CLASSES=$TARGET/classes
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }
rm -rf "$GEN" "$OUT"; mkdir -p "$GEN" "$OUT" "$CLASSES/com/android/tools"

# same aapt-v1 fix as for the AARs: forward "@id/x" references -> "@+id/x" (on a copy of src/main/res)
APPRES=$OUT/res; cp -r "$MAIN/res" "$APPRES"
find "$APPRES" -type f -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's{="\@id/}{="\@+id/}g'

res_args=(); pkgs=()
for d in "$AARS"/*/; do d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$PKG" ] && pkgs+=("$p")
  fi
done
# packages whose R the app's own files name for the app's resources (EXTRA_R_PACKAGES, one a line)
while read -r p; do [ -n "$p" ] && pkgs+=("$p"); done < <(grep -v '^#' "$(dirname "$0")/extra-r-packages.txt")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=(); [ -d "$MAIN/assets" ] && assets=(-A "$MAIN/assets")

# first -S has priority: app res, then the libraries (overlays, --auto-add-overlay adds their new resources)
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$MAIN/AndroidManifest.xml" \
  -S "$APPRES" "${res_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" --extra-packages "$extra" \
  "${assets[@]}" \
  -F "$OUT/resources.ap_"

# core >= 1.8 reads R.styleable.ColorStateListItem_android_lStar (API 31 attr, unknown to API-29 aapt):
# unpack-aars.sh renames it to the plain attr lStar; give its index under the name the library reads
find "$GEN" -name R.java -print0 | xargs -0 perl -pi -e 's{^(\s*public static (?:final )?int ColorStateListItem_)lStar(\s*=\s*\d+;)}{$1lStar$2\n$1android_lStar$2}'

cat > "$CLASSES/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$MAIN/AndroidManifest.xml
android_merged_assets=$MAIN/assets
android_custom_package=$PKG
PROPS
echo "aapt: app + $(( ${#res_args[@]} / 2 )) library res dirs; R.java for $PKG + ${#pkgs[@]} library packages"
