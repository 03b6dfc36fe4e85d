#!/usr/bin/env bash
# Run by Maven before compiling: unpacks the AndroidX and Material AARs (their classes into
# target/classes), compiles their resources with the app's by Debian's aapt into target/app.apk,
# which Robolectric reads, and writes the libraries' R classes. The app's own R.java stays as it is.
set -euo pipefail
cd "$(dirname "$0")"
framework=/usr/share/android-framework-res/framework-res.apk
out=target/generated-sources/aapt
rm -rf target/aar target/lstar "$out"
mkdir -p target/aar target/classes target/lstar/res/values "$out"

res=(-S src/main/res)
packages=()
for aar in target/aars/*.aar; do
    dir=target/aar/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d target/classes; fi
    if [ -d "$dir/res" ]; then
        # aapt 1 knows neither <id name="x"/> nor a format on a framework attribute.
        find "$dir/res" -name '*.xml' -exec sed -i -E \
            -e 's/<id name=/<item type="id" name=/g' \
            -e 's/<attr format="[^"]*" (name="android:)/<attr \1/g' \
            -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' {} +
        res+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done

# framework-res.apk is API 29; core's styleables also name android:lStar (API 31), pinned here.
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' \
    > target/lstar/AndroidManifest.xml
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' \
    > target/lstar/res/values/attrs.xml
aapt package -f -x -M target/lstar/AndroidManifest.xml -S target/lstar/res -I "$framework" -F target/lstar.apk

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I "$framework" -I target/lstar.apk -F target/app.apk -J "$out" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" 2> >(grep -v "^ResourceType W" >&2)
rm "$out/com/zallabex/aisleaudit/R.java"
