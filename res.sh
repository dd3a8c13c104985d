#!/usr/bin/env bash
# Build step run by Maven at generate-sources: unzips each AAR that the dependency plugin copied to
# target/aar, puts its classes in target/classes, and runs aapt once for every R class and for
# target/resources.ap_ (the resources that Robolectric reads). The app's res comes first, so it wins.
set -euo pipefail
cd "$(dirname "$0")"
res=(-S src/main/res -S stubs/res)
packages=torvonor.iosdialog
mkdir -p target/classes target/generated-sources/r
for aar in target/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  --extra-packages "$packages" -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/resources.ap_
