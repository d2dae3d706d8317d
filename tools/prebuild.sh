#!/usr/bin/env bash
# Runs in Maven's generate-sources phase: unpacks the AARs that Maven resolved (classes into
# target/classes, test AARs into target/test-classes) and runs Debian's aapt over the app's and the
# libraries' resources, which gives R.java for every package and target/resources.ap_ for Robolectric.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  if [ "$(id -u)" = 0 ]; then
    apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
  else
    echo "prebuild: install aapt and android-framework-res (apt-get)" >&2; exit 1
  fi
fi

unpack() { # $1 = archive, $2 = destination
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (mkdir -p "$2" && cd "$2" && jar xf "$1"); fi
}

rm -rf "$T/aars" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
RES=(-S src/main/res)
PKGS=()
n=0
for list in aars test-aars; do
  [ -f "$T/$list.txt" ] || continue
  dest="$T/classes"; [ "$list" = test-aars ] && dest="$T/test-classes"
  IFS=: read -r -a files < "$T/$list.txt" || true
  for f in "${files[@]}"; do
    [ -n "$f" ] || continue
    n=$((n + 1))
    d="$T/aars/$(printf %02d $n)-$(basename "$f" .aar)"
    unpack "$f" "$d"
    [ -f "$d/classes.jar" ] && unpack "$d/classes.jar" "$dest"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unpack "$j" "$dest"; done
    if [ "$list" = aars ]; then
      [ -d "$d/res" ] && RES+=(-S "$d/res")
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      [ -n "$p" ] && PKGS+=("$p")
    fi
  done
done

ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
cmd=(aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${RES[@]}" "${ASSETS[@]}"
     -I "$FW" -J "$T/generated-sources/r" --extra-packages "$EXTRA" -F "$T/resources.ap_")
[ -n "${PREBUILD_VERBOSE:-}" ] && echo "${cmd[*]}"
"${cmd[@]}"
# The app checks in its own Manifest.java; aapt's copies would duplicate it.
find "$T/generated-sources/r" -name Manifest.java -delete
