#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aar, puts its classes into target/classes and
# runs Debian's aapt once to make R (target/generated-sources/r) and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/libclasses $t/generated-sources/r $t/aar-x
res=()
pkgs=()
for a in $t/aar/*.aar; do
  n=$(basename "$a" .aar)
  d=$t/aar-x/$n
  if [ -n "${1:-}" ]; then :; elif [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  fi
  [ -n "${1:-}" ] || [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d $t/libclasses
  [ -n "${1:-}" ] || for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $t/libclasses; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
if [ -n "${1:-}" ]; then  # only make R into the given folder (used by .ci/check.sh)
  mkdir -p "$1"
  exec aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$1" --extra-packages "$extra"
fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$extra" -F $t/resources.ap_
cp -r $t/libclasses/. $t/classes/
# Robolectric's own AARs (test scope) go on the test class path only.
mkdir -p $t/test-classes
for a in $t/aar-test/*.aar; do
  if [ -f "$a" ] && [ ! -f "$t/aar/$(basename "$a")" ]; then
    unzip -qo "$a" classes.jar -d $t/aar-x/test && unzip -qo $t/aar-x/test/classes.jar -d $t/test-classes
  fi
done
