#!/usr/bin/env bash
# Runs Debian's aapt1 once: R for the app package, for its other R packages and for every library package with
# resources, and the resource APK that Robolectric loads. The app's res comes first, so it wins.
set -euo pipefail
main=$1 aars=$2 gen=$3 apk=$4 framework=$5
args=(-S "$main/res")
packages=(com.qualedex.component com.qualedex.myapplication)
for dir in "$aars"/*/; do
    [ -d "$dir/res" ] && args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
[ -d "$main/assets" ] && args+=(-A "$main/assets")
rm -rf "$gen" && mkdir -p "$gen" "$(dirname "$apk")"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" -I "$framework" "${args[@]}" \
    --extra-packages "$extra" -J "$gen" -F "$apk"
