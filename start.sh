#!/usr/bin/env bash
# The start: gives the host's part (a device gives the app its data folder and /system/bin/chmod),
# then Robolectric, the host here, starts the launcher activity and saves a picture of its window.
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p /data/data/com.renvario.phototovideo /system/bin
[ -e /system/bin/chmod ] || ln -s "$(command -v chmod)" /system/bin/chmod
mvn -B -ntp -q test -Dtest=StartScreen -Dsurefire.failIfNoSpecifiedTests=false
