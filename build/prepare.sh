#!/usr/bin/env bash
# Build step run by Maven in generate-sources: copies src/main/java less the left-out list to
# target/src-main, unpacks the AARs' classes onto the class path (target/classes), links the
# resources with Debian's aapt into R classes and an .ap_, and writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools

# 1. Sources: the tree less build/excluded-sources.txt.
rm -rf $T/src-main
mkdir -p $T/src-main
grep -v '^\s*#' build/excluded-sources.txt | sed 's/\s*#.*//; /^\s*$/d' > $T/excluded.lst || true
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) > $T/all-sources.lst
sort $T/excluded.lst | comm -23 $T/all-sources.lst - > $T/included.lst
(cd src/main/java && tar cf - -T ../../../$T/included.lst) | (cd $T/src-main && tar xf -)

# 2. AARs: classes and libs onto the class path; res fixed for aapt v1.
X=$T/aar-x
if [ ! -f $X/.done ] || [ -n "$(find $T/aar -newer $X/.done -name '*.aar' 2>/dev/null)" ]; then
  rm -rf $X; mkdir -p $X
  for aar in $T/aar/*.aar; do
    n=$(basename "$aar" .aar)
    mkdir -p $X/$n && unzip -qo "$aar" -d $X/$n
    [ -f $X/$n/classes.jar ] && unzip -qo $X/$n/classes.jar -d $T/classes
    for j in $X/$n/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
    if [ -d $X/$n/res ]; then
      find $X/$n/res -name '*.xml' -path '*/values*' -exec sed -i \
        -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
        -e '/<attr name="android:lStar"\s*\/>/d' {} +
    fi
  done
  touch $X/.done
fi

# 3. Resources: one R for the app (com.renleria.puzzle) and one per library package.
RES=(-S src/main/res)
PKGS=()
for d in $X/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS+=("$p")
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)
rm -rf $T/generated-sources/r/*
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${RES[@]}" \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$EXTRA" -F $T/resources.ap_

# 4. Robolectric's view of the app.
cat > $T/test-classes/com/android/tools/test_config.properties <<CFG
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.renleria.puzzle
CFG
