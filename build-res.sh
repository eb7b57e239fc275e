#!/usr/bin/env bash
# Unpacks every AAR that Maven copied to target/aar-files (classes into target/classes, the test
# monitor's into target/test-lib), then links the app's resources with the AARs' by aapt2 against
# Debian's framework-res, writing target/resources.ap_ and R.java for the app and each library.
set -euo pipefail
target="$1"; framework="$2"
flat="$target/flat"; mkdir -p "$flat" "$target/generated-sources/r" "$target/classes" "$target/test-lib"
libs=(); packages=()
for file in "$target"/aar-files/*.aar; do
  name=$(basename "$file" .aar); aar="$target/aar/$name"
  [ -d "$aar" ] || { mkdir -p "$aar" && unzip -q -o "$file" -d "$aar"; }
  classes="$target/classes"; [ "$name" = monitor ] && classes="$target/test-lib"
  if [ -f "$aar/classes.jar" ] && [ ! -f "$classes/.aar-$name" ]; then
    unzip -q -o "$aar/classes.jar" -d "$classes" -x 'META-INF/MANIFEST.MF' && touch "$classes/.aar-$name"
  fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    [ -f "$flat/$name.zip" ] || aapt2 compile --dir "$aar/res" -o "$flat/$name.zip"
    libs+=(-R "$flat/$name.zip")
  fi
done
rm -f "$flat/app.zip"
aapt2 compile --dir src/main/res -o "$flat/app.zip"
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -o "$target/resources.ap_" -I "$framework" --manifest src/main/AndroidManifest.xml \
  --java "$target/generated-sources/r" --auto-add-overlay --extra-packages "$extra" \
  "${libs[@]}" -R "$flat/app.zip"
