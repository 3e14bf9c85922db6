#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs' classes into target/classes,
# selects the sources to compile (src/main/java less build/exclude.txt, plus stubs/*, the
# backend stand-in stubs/server among them), and runs
# Debian's aapt to make R classes and the resource apk that Robolectric loads.
set -euo pipefail
FW=${1:-/usr/share/android-framework-res/framework-res.apk}
T=target
mkdir -p $T/classes $T/aar-x

# 1. AAR classes onto the class path (target/classes); each AAR unpacked once.
pkgs=()
res=()
for aar in $T/aar/*.aar; do
  n=$(basename "$aar" .aar)
  d=$T/aar-x/$n
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d $T/aar-classes; fi
    done
    rm -f $T/aar-classes/module-info.class
    [ -d "$d/res" ] && python3 build/fixres.py "$d/res"
    touch "$d/.done"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    res+=(-S "$d/res")
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done

cp -r $T/aar-classes/. $T/classes/

# 2. Sources: the project's own, then the stand-ins, less the exclude list.
S=$T/selected-src
rm -rf $S; mkdir -p $S
excl=()
while IFS= read -r line; do
  line=${line%%#*}; line=$(echo "$line" | xargs)
  [ -n "$line" ] && excl+=(--exclude="$line")
done < build/exclude.txt
tar -C src/main/java "${excl[@]}" -cf - . | tar -C $S -xf -
for st in stubs/*/; do
  tar -C "$st" "${excl[@]}" -cf - . | tar -C $S -xf -
done
find $S -name '*.md' -delete

# 3. Resources: R for the app and each library package, and the resource apk.
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -v '^com.zalbevex.myy$' | paste -sd: -)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I "$FW" -J $S --extra-packages "$extra" -F $T/resources.ap_
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.zalbevex.myy
PROPS
