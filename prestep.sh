#!/usr/bin/env bash
# Before Maven's build: copies each AAR the build needs and unzips its classes.jar (and pdfbox-android's assets).
set -e
cd "$(dirname "$0")"
mkdir -p target/aar
for a in androidx.test:monitor:1.8.0 com.tom-roush:pdfbox-android:2.0.27.0 androidx.core:core:1.13.1; do
  n=$(echo "$a" | cut -d: -f2)-$(echo "$a" | cut -d: -f3)
  [ -f target/aar/$n/classes.jar ] && continue
  mvn -q dependency:copy -Dartifact=$a:aar -DoutputDirectory=target/aar
  unzip -qo target/aar/$n.aar classes.jar 'assets/*' -d target/aar/$n || unzip -qo target/aar/$n.aar classes.jar -d target/aar/$n
done
