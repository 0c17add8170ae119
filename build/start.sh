#!/usr/bin/env bash
# Builds the app and starts it under Robolectric (HSYPApplication, launcher SplashActivity), with the
# backend stand-in, driven by commands on standard input (see README). Extra arguments go to java,
# e.g. -Dhsyp.server=http://127.0.0.1:8750 to use a backend stand-in that is already running.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q test-compile >&2 </dev/null
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED "$@" -cp "$(cat target/test.cp)" com.evlavik.hsyp.driver.AppMain
