#!/usr/bin/env bash
# Starts the program: the backend stand-in (stubs/server) on 127.0.0.1 and the app under
# Robolectric from the manifest's launcher, then the steps given as arguments, e.g.
#   ./start.sh "click:同意并继续" "type:editPhone=13800000001"
# Each screen reached is printed (activity and visible texts) and saved as target/screens/NN-*.png.
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B test-compile
mvn -q -B dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-cp.txt >/dev/null
steps=$(IFS=';'; echo "$*")
rm -rf target/screens
exec java -Xmx3g --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -Dmyy.steps="$steps" \
  -cp "target/test-classes:target/classes:$(cat target/test-cp.txt)" com.zalbevex.myy.AppLauncher
