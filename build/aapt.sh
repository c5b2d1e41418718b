#!/bin/bash
# Unpacks the AAR libraries (classes into target/classes), then compiles the app's and the
# libraries' resources with Debian's aapt v1 into target/app.ap_ and the R classes.
set -e
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar-unpacked
mkdir -p $T/aar-unpacked $T/classes $T/generated-sources/r
res=(-S src/main/res)
pkgs=()
for aar in $T/aar/*.aar; do
  d=$T/aar-unpacked/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes
  done
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  if [ -d "$d/res" ]; then
    # aapt v1 knows no <id name="x"/> shorthand.
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
    res+=(-S "$d/res")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -A src/main/assets \
  -J $T/generated-sources/r -F $T/app.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
