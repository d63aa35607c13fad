#!/usr/bin/env bash
# Android build steps Maven has no plugin for.  usage: android-res.sh BASEDIR TARGETDIR
#  1. unpack each target/aar-files/*.aar into target/aar/<name>/ and its classes.jar (+ libs/*.jar) into target/classes
#  2. aapt: merge app + AAR res; R.java for the app package and every library package (same ids);
#     binary resources APK target/android/resources.ap_ for Robolectric
set -euo pipefail
base=$1 target=$2
fw=/usr/share/android-framework-res/framework-res.apk
aars=$target/aar classes=$target/classes out=$target/android gen=$target/generated-sources/r
stamp=$target/android/.stamp
mkdir -p "$classes" "$out"
# skip when nothing changed (AAR list, app res, manifest, this script)
sum=$( (ls -l "$target"/aar-files; find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" "$0" $([ -d "$base/src/main/assets" ] && echo "$base/src/main/assets") -type f -exec md5sum {} +) | md5sum)
if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$sum" ] && [ -d "$gen" ] && [ -f "$classes/.aar-classes" ]; then exit 0; fi
rm -rf "$aars" "$gen" "$out"; mkdir -p "$aars" "$gen" "$out"
res_args=() pkgs=()
for f in "$target"/aar-files/*.aar; do
  n=$(basename "$f" .aar); d=$aars/$n
  mkdir -p "$d"; unzip -q -o "$f" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'R.txt' 'AndroidManifest.xml' 'assets/*' 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$classes"  -x 'META-INF/MANIFEST.MF' 'META-INF/versions/*' 'module-info.class' 2>/dev/null || true
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -s "$d/R.txt" ] && [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
  if [ -d "$d/res" ]; then
    # aapt (v1) predates some aapt2 syntax used in AAR res: <id name=".."/> -> <item type="id" name=".."/>
    # and framework attrs newer than API 29's framework-res.apk (android:lStar, API 31) are dropped
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e '/<attr name="android:lStar"\/>/d' {} +
    res_args+=(-S "$d/res")
  fi
done
touch "$classes/.aar-classes"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I "$fw" -J "$gen" -F "$out/resources.ap_" $([ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets") \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
# the dropped android:lStar: alias its styleable index to the app attr lStar (what core reads below API 31 anyway)
find "$gen" -name R.java -exec sed -i -E \
  's/^( *)public static final int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' {} +
# aapt v1 refuses res/navigation: navigation graphs stand in res/xml; give each an R.navigation.<name>
# with the same id as its R.xml.<name>, so the code's R.navigation.* stays as written
app_r=$gen/$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1 | tr . /)/R.java
navs=""
for f in $(grep -l '<navigation' "$base"/src/main/res/xml/*.xml 2>/dev/null); do
  n=$(basename "$f" .xml)
  v=$(awk "/class xml /{f=1} f&&/ $n=/{print; exit}" "$app_r" | sed 's/.*=\(0x[0-9a-f]*\);.*/\1/')
  navs="$navs        public static final int $n=$v;\n"
done
if [ -n "$navs" ]; then
  sed -i "0,/^    public static final class xml {/s//    public static final class navigation {\n$navs    }\n&/" "$app_r"
fi
echo "$sum" > "$stamp"
