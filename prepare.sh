#!/bin/sh
# Copies the sources into the build, less left-out.txt; unpacks the AARs, puts their classes on the
# class path and packages the app's resources with theirs by aapt (R for every package the code imports).
set -e
cd "$1"
rm -rf src classes && mkdir -p src aar generated-sources/r classes
cp -r "$2/src/main/java/." src/
grep -v '^\s*\(#\|$\)' "$2/left-out.txt" | sed 's/\s.*//' | while read f; do rm -f "src/$f"; done
for a in aars/*.aar; do
  n=$(basename "$a" .aar)
  mkdir -p aar/$n && unzip -qo "$a" -d aar/$n
  [ -f aar/$n/classes.jar ] && unzip -qo aar/$n/classes.jar -d classes
  for v in aar/$n/res/values/*.xml; do [ -f "$v" ] && sed -i -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' -e '/android:lStar/d' -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' "$v"; done
done
pkgs=$(for m in aar/*/AndroidManifest.xml; do sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1; done | sort -u | paste -sd: -)
libres=$(for d in aar/*/res; do [ -d $d ] && printf -- '-S %s ' $d; done)
aapt package -f -m --auto-add-overlay -M "$2/src/main/AndroidManifest.xml" -S "$2/src/main/res" $libres \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r --extra-packages "$pkgs:com.taldaro.viewer:com.cyvenex.viewer:com.fenvezo:design:uikit:config:res" -A "$2/src/main/assets" -F resources.ap_
