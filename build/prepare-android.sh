#!/usr/bin/env bash
# Android steps that Maven has no plugin for: unpack the AARs that dependency:copy-dependencies put
# in target/aar, put their classes on target/classes, make every R class and the resource package
# with Debian's aapt, and rewrite ARouter's support-library references to androidx (jetify).
# Called by the pom (generate-sources); $1 = project root, $2 = class path of the Jetify tool.
set -euo pipefail
cd "$1"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar-x $T/classes $T/gen-r
for aar in $T/aar/*.aar; do
  d=$T/aar-x/$(basename "$aar" .aar)
  [ -f "$d/.done" ] && continue
  rm -rf "$d"; mkdir -p "$d"
  unzip -qo "$aar" -d "$d"
  # aapt v1 rejects two forms that newer AGP writes into AAR values.
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} + 2>/dev/null || true
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
  done
  touch "$d/.done"
done
# Resource dirs and the packages that need an R class: the project's modules and every AAR with resources.
sargs="-S src/main/res"
pkgs="com.ixvatro.news:com.ixvatro.detail:com.ixvatro.comment:com.ixvatro.live:com.ixvatro.mine"
pkgs="$pkgs:com.ixvatro.message:com.ixvatro.usercenter:com.ixvatro.commonview:com.ixvatro.commonsdk"
pkgs="$pkgs:com.ixvatro.commonbusiness:com.ixvatro.router:com.ixvatro.share:com.luck.picture.lib"
for d in $T/aar-x/*/; do
  [ -d "$d/res" ] && sargs="$sargs -S ${d}res"
  if [ -s "$d/R.txt" ]; then
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
# ShareSDK's onekeyshare strings (stand-in, see stubs/java/cn/sharesdk) live in src/main/res.
pkgs="$pkgs:cn.sharesdk.onekeyshare"
rm -rf $T/gen-r/*
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml $sargs \
  $([ -d src/main/assets ] && echo -A src/main/assets) -I $FRAMEWORK -J $T/gen-r -F $T/app.ap_ --extra-packages "$pkgs"
javac -nowarn -encoding UTF-8 -d $T/classes $(find $T/gen-r -name R.java)
java -cp "$2" build/Jetify.java $T/classes/com/alibaba/android/arouter $T/classes/com/squareup/picasso $T/classes/com/yanzhenjie
# ARouter's annotation processor, jetified too, for kapt.
if [ ! -d $T/arouter-compiler ]; then
  unzip -qo $T/tools/arouter-compiler.jar -d $T/arouter-compiler
  java -cp "$2" build/Jetify.java $T/arouter-compiler
fi
