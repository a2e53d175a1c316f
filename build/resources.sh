#!/usr/bin/env bash
# Unpacks the aar libraries (classes into target/classes, test-only ones into target/test-classes)
# and compiles src/main/res with the libraries' res into target/resources.ap_, writing the R classes.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target; x=$t/aar/exploded
mkdir -p $t/classes $t/test-classes $t/generated-sources/r
res=(-S src/main/res); pkgs=()
for aar in $t/aar/main/*.aar $t/aar/test/*.aar; do
  name=$(basename "$aar" .aar); out=$t/classes
  if [[ $aar == $t/aar/test/* ]]; then
    [ -e "$t/aar/main/$name.aar" ] && continue
    out=$t/test-classes
  fi
  rm -rf "$x/$name"; mkdir -p "$x/$name"; unzip -qo "$aar" -d "$x/$name"
  for jar in "$x/$name"/classes.jar "$x/$name"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  if [[ $out == $t/classes ]]; then
    [ -d "$x/$name/res" ] && [ -n "$(ls -A "$x/$name/res")" ] && res+=(-S "$x/$name/res")
    if [ -s "$x/$name/R.txt" ]; then
      pkgs+=("$(grep -o 'package="[^"]*"' "$x/$name/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  -J $t/generated-sources/r ${extra:+--extra-packages "$extra"} -F $t/resources.ap_
rm -f $t/generated-sources/r/com/talrator/sample/R.java $t/generated-sources/r/com/calbevik/common/R.java
