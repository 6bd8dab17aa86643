#!/usr/bin/env bash
# generate-sources: copies the sources that are in the build, merges the assets and has aapt make R and resources.ap_.
# Arguments: the files of src/main/java left out of the build.
set -e
rm -rf target/app-src target/assets target/generated-sources/r
mkdir -p target/generated-sources/r target/res-apk target/assets
cp -r src/main/java target/app-src
(cd target/app-src && rm -f "$@")
cp -r src/main/assets/. target/assets/
cp -r target/aar/pdfbox-android-2.0.27.0/assets/. target/assets/
aapt package -f -m -J target/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res -A target/assets \
  -I /usr/share/android-framework-res/framework-res.apk -F target/res-apk/resources.ap_
