#!/bin/sh
# Run by exec-maven-plugin after maven-dependency-plugin copied the AARs to target/aars and
# target/aars-test. Classes -> target/(test-)classes; aapt -> R.java + target/app.ap_.
set -eu
T=${1:-target}
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "android-resources.sh: needs Debian packages aapt and android-framework-res" >&2
  exit 1
fi

unpack() { # $1 dir of *.aar, $2 where each AAR is unzipped, $3 where its classes go
  rm -rf "$2"
  mkdir -p "$2" "$3"
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    dir="$2/$(basename "$aar" .aar)"
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$3"; fi
    done
  done
}
unpack "$T/aars" "$T/aar" "$T/classes"
unpack "$T/aars-test" "$T/aar-test" "$T/test-classes"

res_args=""
packages=""
for dir in "$T"/aar/*; do
  if [ -d "$dir/res" ]; then res_args="$res_args -S $dir/res"; fi
  packages="$packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
done
packages="com.cysarex.app.buying $packages"
packages=$(printf '%s\n' $packages | sort -u | paste -sd: -)

rm -rf "$T/generated-sources/r"
mkdir -p "$T/generated-sources/r"
# With several -S the first wins: the app's res first.
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res $res_args \
  --extra-packages "$packages" \
  -I "$FRAMEWORK_RES" \
  -J "$T/generated-sources/r" \
  -F "$T/app.ap_"
