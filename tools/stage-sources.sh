#!/usr/bin/env bash
# The build compiles src/main/java less the files named in tools/kept-out.txt (the first commit's
# files that do not compile yet; the list only shrinks): they are hard-linked into target/app-src.
# Usage: stage-sources.sh <basedir> <build dir>   (run by exec-maven-plugin)
set -euo pipefail
BASE=$1 OUT=$2 SRC=$1/src/main/java DST=$2/app-src
rm -rf "$DST"; mkdir -p "$DST"
cd "$SRC"
find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort |
  grep -vxF -f <(grep -v '^#' "$BASE/tools/kept-out.txt" | sed '/^$/d') > "$OUT/app-src.txt" || true
xargs -a "$OUT/app-src.txt" -r cp -l --parents -t "$DST"
echo "stage-sources: $(wc -l < "$OUT/app-src.txt") of $(find . -type f | wc -l) source files in the build"
