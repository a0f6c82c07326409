#!/usr/bin/env bash
# Starts the app under Robolectric (the device's stand-in) with the back-end stand-in on 127.0.0.1,
# then plays the page and the player from typed commands: ./start.sh [commands-file]
# Commands, one a line: js <bridge JSON>, tap <view id or float path>, type <view id> <text>, back, wait <seconds>, quit.
set -e
cd "$(dirname "$0")"
mvn -B -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/start.classpath </dev/null >&2
input=""
[ $# -gt 0 ] && input=$(realpath "$1")
exec java -Drobolectric.usePreinstrumentedJars=false -Djava.library.path=target -Dstart.input="$input" \
    -cp "target/test-classes:target/classes:$(cat target/start.classpath):target/aar/monitor/classes.jar:target/aar/espresso-idling-resource/classes.jar" \
    org.junit.runner.JUnitCore stubs.start.StartSession
