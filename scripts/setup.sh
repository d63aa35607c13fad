#!/usr/bin/env bash
# One-time machine setup (Debian): aapt + the framework-res.apk it links against, unzip for the AAR step,
# pocketsphinx (speech recognition of the stand-in backend), espeak-ng and sox (test audio), a font to copy.
set -euo pipefail
export DEBIAN_FRONTEND=noninteractive
need=(aapt android-framework-res unzip pocketsphinx pocketsphinx-en-us espeak-ng sox fonts-dejavu-core)
missing=()
for p in "${need[@]}"; do dpkg -s "$p" >/dev/null 2>&1 || missing+=("$p"); done
if [ ${#missing[@]} -gt 0 ]; then
  apt-get update -qq
  apt-get install -y -qq "${missing[@]}" >/dev/null
fi
