#!/usr/bin/env bash
# Android build step for a Gradle-less Maven build; exec-maven-plugin runs it in generate-sources.
#  * classes.jar + libs/*.jar of each AAR in target/aar      -> unpacked into target/classes
#                                     and in target/aar-test -> unpacked into target/test-classes
#  * src/main/res + every AAR's res -> Debian's aapt (v1) -> target/app.ap_ (resources.arsc + binary
#    manifest: what Robolectric loads) and R.java for the app and for every library package with
#    resources, all with the same non-final ids -> javac -> target/classes
#  * target/test-classes/com/android/tools/test_config.properties points Robolectric at both.
# Needs: apt-get install aapt android-framework-res unzip
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target X=$PWD/target/aar-x FW=/usr/share/android-framework-res/framework-res.apk
[ -f $FW ] || { echo "$FW missing: apt-get install aapt android-framework-res" >&2; exit 1; }
# up to date? (mvn clean forces a rerun)
if [ -f $T/app.ap_ ] && [ -z "$(find pom.xml "$0" src/main/AndroidManifest.xml src/main/res \
     $T/aar $T/aar-test -newer $T/app.ap_ -print -quit)" ]; then exit 0; fi

rm -rf $X $T/r-src; mkdir -p $X $T/r-src $T/classes $T/test-classes/com/android/tools
RES=() PKGS=()
for aar in $T/aar/*.aar $T/aar-test/*.aar; do
  d=$X/$(basename $aar .aar); unzip -qo $aar -d $d
  out=$T/classes; if [[ $aar == */aar-test/* ]]; then out=$T/test-classes; fi
  for j in $d/classes.jar $d/libs/*.jar; do if [ -f $j ]; then unzip -qo $j -d $out; fi; done
  if [ $out = $T/classes ] && [ -d $d/res ]; then RES+=(-S $d/res); fi
  if [ $out = $T/classes ] && [ -s $d/R.txt ]; then
    PKGS+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)); fi
done

# Make AAR resources digestible for aapt v1 + the API-29 framework-res.apk:
rm -rf $X/*/res/*-v3[0-9]*          # API 30+ only resources (@android:color/system_*, android:lStar)
cat $X/*/res/values/values.xml | sed -n 's#.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*#s|@macro/\1\\b|\2|g#p' > $X/macros.sed
{ grep -rl '@macro/' $X/*/res || true; } | xargs -r sed -i -f $X/macros.sed   # inline aapt2-only <macro>
find $X/*/res -path '*/values*' -name '*.xml' | xargs -r sed -i -E -e '/<macro /d' \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr (format="[^"]*" )?name="(android:[^"]*)"( format="[^"]*")?#<attr name="\2"#g' \
  -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g'
find $X/*/res -name '*.xml' -not -path '*/values*' | xargs -r sed -i 's#"@id/#"@+id/#g'  # forward ids
# core's ColorStateListItem styleable names android:lStar (API 31, unknown to framework-res 29):
# declare it, with its real id, in a stub "android" package given to aapt as a second -I.
mkdir -p $X/fw/res/values
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > $X/fw/AndroidManifest.xml
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > $X/fw/res/values/attrs.xml
aapt package -f -x -M $X/fw/AndroidManifest.xml -S $X/fw/res -F $X/fw.apk

# Link: app res first (the first -S wins), then the AARs' res as overlays.
if ! aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
    -S src/main/res "${RES[@]}" $(if [ -d src/main/assets ]; then echo -A src/main/assets; fi) \
    -I $FW -I $X/fw.apk --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
    -J $T/r-src -F $T/app.ap_.tmp > $X/aapt.log 2>&1; then
  grep -v 'ResourceType W' $X/aapt.log >&2; exit 1
fi
find $T/r-src -name R.java > $X/r-files
javac -nowarn -encoding UTF-8 -d $T/classes @$X/r-files
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
PROPS
mv $T/app.ap_.tmp $T/app.ap_
