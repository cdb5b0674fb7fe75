#!/usr/bin/env bash
# Copies the app's Android libraries (tools/aars.xml) from Maven Central and unpacks them before Maven builds:
# aars/<name>/ holds each AAR's res/ and manifest for aapt, aars/classes.jar all their classes for the class path,
# aars-test/ the AARs that only the tests' runtime needs. Maven resolves system jars before its first phase,
# so this runs first (README, .ci/run).
set -euo pipefail
cd "$(dirname "$0")/.."
[ -f aars/classes.jar ] && [ aars/.stamp -nt tools/aars.xml ] && [ -z "$(find stubs/java -newer aars/.stamp -name '*.java')" ] && exit 0
rm -rf aars aars-test
mkdir -p aars/dl aars-test
mvn -q -B -f tools/aars.xml dependency:copy-dependencies -Dmdep.prependGroupId=true -DoutputDirectory="$PWD/aars/dl"
mvn -q -B dependency:copy -Dartifact=androidx.test:monitor:1.8.0:aar -DoutputDirectory="$PWD/aars-test"
unzip -q -o aars-test/monitor-1.8.0.aar classes.jar -d aars-test/monitor
merged=aars/merged
mkdir -p "$merged"
for f in aars/dl/*.aar; do
  name=$(basename "$f" .aar)
  unzip -q -o "$f" -d "aars/$name"
  for jar in "aars/$name/classes.jar" "aars/$name"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$merged"
  done
done
# a served class that a stand-in in stubs/java takes the place of is left out, so one copy is on the class path
for c in $(cd stubs/java && find . -name '*.java' | sed 's#^\./##; s#\.java$##'); do
  rm -f "$merged/$c.class" "$merged/$c"\$*.class
done
rm -f "$merged"/META-INF/MANIFEST.MF; (cd "$merged" && jar cf ../classes.jar .)
rm -rf "$merged" aars/dl
touch aars/.stamp
