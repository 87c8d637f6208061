#!/usr/bin/env bash
# Unpacks each AAR in TARGET/aar-files: its classes.jar and libs/*.jar into TARGET/classes, its res, manifest and
# R.txt into TARGET/aars/NAME. The copies of the libraries' res are rewritten so that Debian's aapt1 reads them.
set -euo pipefail
target=$1
rm -rf "$target/aars" "$target/classes"
mkdir -p "$target/aars" "$target/classes"
for aar in "$target"/aar-files/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$target/aars/$name"
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
    done
    rm -rf "$dir"/classes.jar "$dir"/libs "$dir"/jni "$dir"/*.lint.jar
    res="$dir/res"
    [ -d "$res" ] || continue
    # aapt1 knows no API 30+ resource qualifiers' framework colours
    find "$res" -maxdepth 1 -type d -regex '.*-v3[0-9]\(-.*\)?$' -exec rm -rf {} +
    find "$res" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -0pi -e '
        s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
        s{<attr format="[^"]*" name="(android:[^"]+)"\s*/>}{<attr name="$1"/>}g;
        s{<attr name="(android:[^"]+)" format="[^"]*"\s*/>}{<attr name="$1"/>}g;
        s{<attr name="android:lStar"\s*/>}{<attr name="android_lStar" format="float"/>}g;
        s{<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>}{<item type="dimen" format="fraction" name="$1">$2</item>}g;'
    find "$res" -path '*/color*/*.xml' -print0 | xargs -0 -r perl -pi -e 's{\s+android:lStar="[^"]*"}{}g'
    find "$res" -path '*/layout*/*.xml' -print0 | xargs -0 -r perl -pi -e 's{="\@id/}{="\@+id/}g'
done
# Some libraries are built against the old support library: point them at AndroidX, as Jetifier does.
python3 "$(dirname "$0")/jetify.py" "$target/classes" "$target"/aars/*/res
