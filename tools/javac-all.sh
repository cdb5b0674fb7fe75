#!/usr/bin/env bash
# Compiles every source file, the excluded ones too, and writes javac's errors to $1 (default /tmp/javac-all.txt):
# a way to see what still stands between a file and the build. Needs one `mvn -q generate-sources` first (the R classes).
set -uo pipefail
cd "$(dirname "$0")/.."
out=${1:-/tmp/javac-all.txt}
dir=${BUILD_DIR:-target}
tmp=$(mktemp -d)
mvn -q -B dependency:build-classpath -Dmdep.includeScope=compile -Dmdep.outputFile="$tmp/cp" -Dbuild.dir="$dir" >/dev/null
cp=$(cat "$tmp/cp")
find src/main/java stubs/java "$dir/generated-sources/r" -name '*.java' > "$tmp/files"
javac -proc:none -nowarn -Xmaxerrs 100000 -encoding UTF-8 --release 17 -cp "$cp" -d "$tmp/classes" @"$tmp/files" > "$out" 2>&1
echo "$(grep -c ': error:' "$out") errors in $out"
rm -rf "$tmp"
