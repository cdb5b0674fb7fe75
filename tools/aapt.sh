#!/usr/bin/env bash
# Makes R.java for the app and every library package, and packs the resources that Robolectric loads,
# with Debian's aapt: aapt.sh <aars dir> <generated-sources dir> <out .ap_>
set -euo pipefail
AARS=$1 GEN=$2 OUT=$3
mkdir -p "$GEN" "$(dirname "$OUT")"
args=() pkgs=(com.zentafen.matchlocal com.zentafen.android.networklib com.zentafen.android.videoplayer)
for d in "$AARS"/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  [ -d "$d/res" ] && args+=(-S "$d/res")
  p=$(grep -o "package=[\"'][^\"']*" "$d/AndroidManifest.xml" | head -1 | cut -c10-)
  [ -n "$p" ] && pkgs+=("$p")
done
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${args[@]}" --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk -J "$GEN" -F "$OUT" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)"
