#!/usr/bin/env bash
# Starts the app the way this repository can: the backend stand-in on loopback, then the app under
# Robolectric as its host (AppStart launches TranscribeApplication and MainActivity, saves the first
# screen as target/screenshots/start.png and prints what it shows).
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target
python3 stubs/backend/server.py 8765 > target/backend-start.log 2>&1 &
backend=$!
trap 'kill $backend 2>/dev/null || true' EXIT
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false
