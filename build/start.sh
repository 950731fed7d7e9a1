#!/usr/bin/env bash
# The start: builds the app and its tests' class path, then runs com.syvavel.phone.host.AppHost,
# which starts the stand-in server and the app's launcher activity under Robolectric and reads
# commands from standard input (see the README). Screenshots go to target/screens/. Its arguments
# (-D settings) go to that JVM.
set -euo pipefail
cd "$(dirname "$0")/.."
repo=$(mvn -q -B help:evaluate -Dexpression=settings.localRepository -DforceStdout -Dstyle.color=never </dev/null | sed "s/\x1b\[[0-9;]*m//g")
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test.classpath -Dmdep.includeScope=test </dev/null >&2
exec java -Dmaven.repo.local="$repo" -Drobolectric.usePreinstrumentedJars=false \
  -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote \
  -cp "target/test-classes:target/classes:$(cat target/test.classpath)" "$@" com.syvavel.phone.host.AppHost
