#!/usr/bin/env bash
# Quick compile check without touching target/classes: makes R into a private folder and runs
# javac over src/main/java + stubs/android into it. Errors go to stdout. Needs one
# `mvn -B -DskipTests generate-sources` run first (target/aar-x, target/libclasses, target/cp.txt).
# `check.sh all` also compiles the files that the pom still excludes.
cd "$(dirname "$0")/.."
o=$(mktemp -d /tmp/check.XXXX)
bash .ci/aapt.sh "$o/r" >/dev/null 2>&1 || { echo "aapt failed:"; bash .ci/aapt.sh "$o/r"; exit 1; }
[ -f target/cp.txt ] || mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test >/dev/null
cp=$(tr ':' '\n' < target/cp.txt | grep -v '\.aar$' | paste -sd:):target/libclasses
excl() { if [ "${1:-}" = all ]; then cat; else grep -v -f <(sed -n 's|.*<exclude>\(.*\)</exclude>.*|\1|p' pom.xml | sed 's/\./\\./g; s/\*/.*/g'); fi; }
find src/main/java stubs/android "$o/r" -name '*.java' 2>/dev/null | excl "${1:-}" > "$o/files"
javac -nowarn -encoding UTF-8 -source 1.8 -target 1.8 -Xmaxerrs 100000 -proc:none -d "$o/out" -cp "$cp" @"$o/files" 2>&1 | grep -v '^Note:\|^warning: \[options\]\|^1 warning'
rm -rf "$o"
