#!/usr/bin/env bash
# Makes com.dreamgirl.sixpackeditor.R (into $1) and the resource APK ($2) with Debian's aapt.
set -e
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
    apt-get update -qq && apt-get install -y -qq aapt android-framework-res
fi
mkdir -p "$1"
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J "$1" -F "$2"
