#!/usr/bin/env bash
# Part of the Maven build (generate-sources): unpacks every AAR that Maven resolved, puts the
# classes of each on the class path (target/classes) and runs Debian's aapt over the app's
# resources and theirs, giving R.java (final ids) and the resource APK that Robolectric reads.
# Arguments: the project's folder, then the files of all its dependencies (the AARs are picked).
set -euo pipefail
base=$1
shift
out=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/aar" "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
res_args=()
packages=()
for f in $*; do
    case $f in *.aar) ;; *) continue ;; esac
    dir=$out/aar/$(basename "$f" .aar)
    if [ ! -f "$dir/.unpacked" ]; then
        rm -rf "$dir"
        mkdir -p "$dir"
        unzip -q -o "$f" -d "$dir"
        if [ -f "$dir/classes.jar" ]; then
            # 11: the jar has no META-INF to leave out
            unzip -qq -o "$dir/classes.jar" -d "$out/classes" -x 'META-INF/*' || [ $? -eq 11 ]
        fi
        touch "$dir/.unpacked"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
# The merged manifest: the app's id is BuildConfig's APPLICATION_ID, while its code and R stay in
# the namespace com.selvovik.co (the manifest's package), as the Android build makes them.
app_id=$(sed -n 's/.*APPLICATION_ID = "\([^"]*\)".*/\1/p' "$base/src/main/java/com/selvovik/co/BuildConfig.java")
sed -e "s/package=\"com.selvovik.co\"/package=\"$app_id\"/" -e 's/android:name="\./android:name="com.selvovik.co./' \
    "$base/src/main/AndroidManifest.xml" > "$out/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay \
    -M "$out/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    --custom-package com.selvovik.co --extra-packages "$extra" -I "$framework" \
    -J "$out/generated-sources/r" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$out/AndroidManifest.xml
android_custom_package=com.selvovik.co
PROPS
