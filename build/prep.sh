#!/usr/bin/env bash
# Android build steps that Maven has no plug-in for (run by exec-maven-plugin in generate-sources):
# AAR classes onto the class path, the resources through Debian's aapt, the R classes, and the
# test config that tells Robolectric where the manifest, resources and assets are.
# Usage: build/prep.sh PATH/TO/android-all.jar
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
exec python3 "$root/build/prep.py" "$root" "$1"
