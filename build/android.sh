#!/usr/bin/env bash
# Takes the AARs that Maven resolved apart: their classes go to the class path (target/classes, or
# target/test-classes for test-only ones), their resources join the app's in one aapt run, which writes
# com.jallalor.app.R, the libraries' R classes and the resource apk that Robolectric reads.
set -euo pipefail
out=$1
aar_dir=$out/aar
rm -rf "$aar_dir" "$out/generated-sources/r"
mkdir -p "$aar_dir" "$out/classes" "$out/test-classes" "$out/generated-sources/r"

compile=$(tr ':' '\n' < "$out/aars.txt" | sed '/^$/d')
all=$(tr ':' '\n' < "$out/test-aars.txt" | sed '/^$/d')

res_args=()
packages=()
n=0
unpack() { # aar, class folder
    n=$((n + 1))
    local dir=$aar_dir/$n
    mkdir -p "$dir"
    unzip -q -o "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] || continue
        unzip -qq -o "$jar" -x 'META-INF/*' -d "$2" 2>/dev/null || [ $? -eq 11 ]
    done
}
for aar in $compile; do
    unpack "$aar" "$out/classes"
    dir=$aar_dir/$n
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
for aar in $all; do
    grep -qxF "$aar" <<< "$compile" || unpack "$aar" "$out/test-classes"
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" -F "$out/resources.ap_" \
    ${extra:+--extra-packages "$extra"}
# the project holds its own Manifest class
rm -f "$out/generated-sources/r/com/jallalor/app/Manifest.java"
