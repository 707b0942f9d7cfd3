#!/usr/bin/env bash
# Run by Maven (pom.xml) before compiling: unpacks the AARs it copied to target/aar and
# target/test-aar, puts their classes on the class paths, and has Debian's aapt generate R for the
# app and each library and the resources file (target/resources.ap_) that Robolectric reads.
set -euo pipefail
T=target
rm -rf $T/unpacked && mkdir -p $T/unpacked $T/classes $T/test-classes/com/android/tools $T/generated-sources/r

unpack() { # AAR folder, class folder
    for aar in "$1"/*.aar; do
        d=$T/unpacked/$(basename "$aar" .aar)
        unzip -q -o "$aar" -d "$d"
        for jar in "$d"/classes.jar "$d"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
        done
    done
}
unpack $T/test-aar $T/test-classes
rm -rf $T/unpacked/*
unpack $T/aar $T/classes

# aapt v1 rejects three forms in these libraries' resources.
find $T/unpacked -path '*/res/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
find $T/unpacked -path '*/res/layout*' -name '*.xml' -exec sed -i 's#="@id/#="@+id/#g' {} +

res=(-S src/main/res)
packages=()
for d in $(ls -d $T/unpacked/*/ | sort); do
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    # androidx.cardview's R is in src/main/java.
    if [ "$p" != androidx.cardview ]; then packages+=("$p"); fi
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -A src/main/assets \
    -J $T/generated-sources/r --custom-package com.obrotec.planner \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $T/resources.ap_

printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.obrotec.planner\n' \
    "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
