#!/usr/bin/env bash
# android-libs, generate-resources: target/aar-files/<groupId>.<artifactId>-<version>.aar (copied by
# maven-dependency-plugin) -> target/aars/<same name>/ ; classes.jar + libs/*.jar -> target/classes (-> the module jar)
set -euo pipefail
TARGET=$1; AARS=$TARGET/aars; CLASSES=$TARGET/classes
rm -rf "$AARS"; mkdir -p "$AARS" "$CLASSES"
for f in "$TARGET"/aar-files/*.aar; do
  n=$(basename "$f" .aar); d=$AARS/$n
  unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$CLASSES"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$CLASSES"; done
done
rm -f "$CLASSES/META-INF/MANIFEST.MF"
# make aapt2-era library values digestible for aapt v1 (semantics unchanged):
#   <id name="x"/>                              -> <item type="id" name="x"/>
#   <attr format="dimension" name="android:x"/> -> <attr name="android:x"/>   (re-declaring a framework attr's format)
find "$AARS" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e '
  s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
  s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
  s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;
  s{<attr name="android:lStar"\s*/>}{<attr name="lStar" format="float"/>}g;
  s{<item name="android:lStar">[^<]*</item>}{}g;'
find "$AARS"/*/res -type f -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's{\s+android:lStar="[^"]*"}{}g'
# resource dirs for API 30+ name framework resources that API-29 framework-res lacks
find "$AARS"/*/res -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
# aapt v1 cannot resolve a forward reference "@id/x" to an id created later by "@+id/x" (aapt2 can)
find "$AARS"/*/res -type f -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's{="\@id/}{="\@+id/}g'
echo "unpacked $(ls "$AARS" | wc -l) AARs"
