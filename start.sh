#!/usr/bin/env bash
# Starts the app under Robolectric with the Dart side's stand-in reading commands from standard input.
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test.classpath -Dmdep.includeScope=test >&2
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.graphicsMode=NATIVE -Drobolectric.logging=stderr \
  -cp "target/test-classes:target/classes:target/aar/monitor/classes.jar:$(cat target/test.classpath)" dart.DartSide
