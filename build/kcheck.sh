#!/usr/bin/env bash
# Compile check for a part of the tree, outside Maven: kcheck.sh FILE_OR_DIR...
# Compiles the given Kotlin and Java sources (Kotlin first, then javac) against target/cp.txt,
# the AAR classes and R classes in target/classes and target/r-classes; prints the errors.
# Needs one earlier `mvn compile` in /work/main (for target/cp.txt and target/classes).
set -u
ROOT=$(cd "$(dirname "$0")/.." && pwd)
M2=${M2:-$HOME/.m2/repository}
KV=1.9.22
OUT=$(mktemp -d)
CP="$(cat "$ROOT/target/cp.txt"):$ROOT/target/r-classes:$ROOT/target/aar-classes${KCHECK_CP:+:$KCHECK_CP}"
KC="$M2/org/jetbrains/kotlin/kotlin-compiler-embeddable/$KV/kotlin-compiler-embeddable-$KV.jar:$M2/org/jetbrains/kotlin/kotlin-stdlib/$KV/kotlin-stdlib-$KV.jar:$M2/org/jetbrains/kotlin/kotlin-script-runtime/$KV/kotlin-script-runtime-$KV.jar:$M2/org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$M2/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$M2/org/jetbrains/annotations/13.0/annotations-13.0.jar:$M2/org/jetbrains/kotlin/kotlin-daemon-embeddable/$KV/kotlin-daemon-embeddable-$KV.jar"
if [ ! -d "$ROOT/target/r-classes" ] || [ "$ROOT/target/resources.ap_" -nt "$ROOT/target/r-classes" ]; then
  rm -rf "$ROOT/target/r-classes"; mkdir -p "$ROOT/target/r-classes"
  javac -nowarn -encoding UTF-8 -d "$ROOT/target/r-classes" $(find "$ROOT/target/selected-src" -name R.java) >/dev/null
fi
files=$(find "$@" -name '*.kt' -o -name '*.java')
kt=$(echo "$files" | grep '\.kt$' || true)
jv=$(echo "$files" | grep '\.java$' || true)
rc=0
if [ -n "$kt" ]; then
  java -Xmx3g -cp "$KC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -nowarn -no-stdlib -no-reflect -jvm-target 11 \
    -Xjvm-default=all-compatibility -Xnullability-annotations=@android.annotation:warn \
    -Xplugin=$M2/org/jetbrains/kotlin/kotlin-parcelize-compiler/$KV/kotlin-parcelize-compiler-$KV.jar -cp "$CP" -d "$OUT" $files 2>&1 | grep -v '^warning' ; rc=${PIPESTATUS[0]}
fi
if [ -n "$jv" ] && [ $rc -eq 0 ]; then
  javac -nowarn -Xmaxerrs 500 -encoding UTF-8 -source 11 -target 11 -cp "$OUT:$CP" -d "$OUT" $jv 2>&1 | grep -v '^Note:\|^warning' ; rc=${PIPESTATUS[0]}
fi
rm -rf "$OUT"
[ $rc -eq 0 ] && echo "kcheck: OK" || echo "kcheck: FAILED"
exit $rc
