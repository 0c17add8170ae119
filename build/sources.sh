#!/bin/bash
# Usage: sources.sh <basedir> <builddir>
# Stages the sources that compile into <builddir>/src: src/main/java and the stand-ins of
# stubs/android, less each path listed in build/excluded.txt (relative to src/main/java).
set -euo pipefail
B=$1; T=$2; OUT=$T/src
rm -rf "$OUT"; mkdir -p "$OUT"
cp -r "$B"/src/main/java/. "$OUT"/
[ -d "$B/stubs/android" ] && cp -r "$B"/stubs/android/. "$OUT"/
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$B/build/excluded.txt" | while read -r f; do
  [ -n "$f" ] && rm -rf "${OUT:?}/$f"
done
exit 0
