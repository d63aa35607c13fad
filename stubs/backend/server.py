#!/usr/bin/env python3
"""Stand-in for the app's transcription backend (the server behind TranscribeApi, formerly at
https://api.transcribe.example), which can't be had here. Python 3 standard library only.

Usage: python3 stubs/backend/server.py [PORT]   (default 8765; 0 picks a free port)
Binds 127.0.0.1 only, prints "ready <port>" once listening, then serves until killed.
STORAGE_DIR (env): folder the uploaded-file flow reads <fileName> from (the app's Firebase Storage
stand-in writes there); default stubs/backend/storage under the working directory.

Speech recognition is Debian's pocketsphinx (pocketsphinx_continuous, US English model) run as a
subprocess on a WAV file; other audio formats are converted with sox first. The language field is
accepted but ignored (only the English model is installed). No language model is available: titles,
summaries, translations and AI answers are computed plainly from the request text.
"""
import base64, collections, email.parser, json, os, re, subprocess, sys, tempfile, threading, wave
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import unquote

MODEL = "/usr/share/pocketsphinx/model/en-us"
STORAGE_DIR = os.path.abspath(os.environ.get("STORAGE_DIR", "stubs/backend/storage"))

mails = []  # every POST /mail body, in order (GET /_test/mails)
files = {}  # fileName -> transcription (None until transcribed) for postFileUrl/isTranscriptionComplete
lock = threading.Lock()
fail_next = [0]  # GET /_test/fail_next: the next request (not under _test/) answers 500, once


class BadRequest(Exception):
    pass


def recognise_wav(path):
    """Runs pocketsphinx on a 16 kHz mono s16 WAV; one output line per utterance, joined."""
    out = subprocess.run(
        ["pocketsphinx_continuous", "-hmm", MODEL + "/en-us", "-lm", MODEL + "/en-us.lm.bin",
         "-dict", MODEL + "/cmudict-en-us.dict", "-infile", path, "-logfn", "/dev/null"],
        capture_output=True, text=True, timeout=120, check=True).stdout
    return " ".join(line.strip() for line in out.splitlines() if line.strip())


def transcribe_pcm(pcm):
    """pcm: raw s16le, 16 kHz, mono (what the app sends base64-encoded)."""
    with tempfile.TemporaryDirectory() as tmp:
        path = os.path.join(tmp, "audio.wav")
        with wave.open(path, "wb") as w:
            w.setnchannels(1)
            w.setsampwidth(2)
            w.setframerate(16000)
            w.writeframes(pcm)
        return recognise_wav(path)


def transcribe_file(src):
    """Any audio file sox reads (WAV, FLAC, OGG, ...) -> 16 kHz mono s16 WAV -> pocketsphinx."""
    with tempfile.TemporaryDirectory() as tmp:
        path = os.path.join(tmp, "audio.wav")
        subprocess.run(["sox", src, "-r", "16000", "-c", "1", "-b", "16", "-e", "signed-integer", path],
                       capture_output=True, timeout=120, check=True)
        return recognise_wav(path)


def words(text):
    return re.findall(r"[\w']+", text or "")


def sentences(text):
    return [s.strip() for s in re.split(r"(?<=[.!?])\s+", (text or "").strip()) if s.strip()]


def title_of(text):
    w = words(text)
    if not w:
        return "(no speech)"
    t = " ".join(w[:6])
    return t[:1].upper() + t[1:] + ("..." if len(w) > 6 else "")


def summary_of(text):
    w = " ".join(sentences(text)[:2]).split()
    return " ".join(w[:30]) + ("..." if len(w) > 30 else "")


STOP = set("a an and are as at be but by for from had has have i in is it its of on or so that the "
           "this to was were with you we he she they not do did".split())


def keywords(text, n=5):
    counts = collections.Counter(w.lower() for w in words(text) if w.lower() not in STOP and len(w) > 2)
    return [w for w, _ in counts.most_common(n)]


AIS = [
    {"id": "keywords", "name": "Keywords", "description": "The most frequent words of the transcription"},
    {"id": "word_count", "name": "Word count", "description": "Counts the words and sentences"},
    {"id": "questions", "name": "Questions", "description": "Lists the sentences ending in '?'"},
]


def run_ai(ai_id, text):
    if ai_id == "keywords":
        return ", ".join(keywords(text)) or "(no keywords)"
    if ai_id == "word_count":
        return "%d words, %d sentences" % (len(words(text)), len(sentences(text)))
    if ai_id == "questions":
        return "\n".join(s for s in sentences(text) if s.endswith("?")) or "(no questions)"
    raise BadRequest("unknown ai id: %s" % ai_id)


def pending_or_done(name):
    """Transcription of a posted file, or None while unknown / not in STORAGE_DIR."""
    with lock:
        if name not in files:
            return None
        done = files[name]
    if done is not None:
        return done
    path = os.path.join(STORAGE_DIR, name)
    if not os.path.isfile(path):
        return None
    text = transcribe_file(path)
    with lock:
        files[name] = text
    return text


class Handler(BaseHTTPRequestHandler):
    def reply(self, status, obj=None):
        data = json.dumps({} if obj is None else obj).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def body(self):
        raw = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        try:
            obj = json.loads(raw or b"null")
        except ValueError:
            raise BadRequest("malformed JSON")
        if not isinstance(obj, dict):
            raise BadRequest("JSON object expected")
        return obj

    def field(self, obj, name):
        if not isinstance(obj.get(name), str):
            raise BadRequest("missing string field: " + name)
        return obj[name]

    def audio(self, obj):
        try:
            return base64.b64decode(self.field(obj, "audio"), validate=True)
        except ValueError:
            raise BadRequest("audio is not base64")

    def do_GET(self):
        self.handle_any(self.get_routes)

    def do_POST(self):
        self.handle_any(self.post_routes)

    def handle_any(self, routes):
        path = self.path.split("?")[0].lstrip("/")
        if path == "_test/fail_next":
            with lock:
                fail_next[0] += 1
            return self.reply(200)
        with lock:
            failing = fail_next[0] > 0 and not path.startswith("_test/")
            if failing:
                fail_next[0] -= 1
        if failing:
            return self.reply(500, {"error": "failure asked for by _test/fail_next"})
        try:
            routes(path)
        except BadRequest as e:
            self.reply(400, {"error": str(e)})
        except subprocess.SubprocessError as e:
            self.reply(500, {"error": "recognition failed: %s" % e})

    def get_routes(self, path):
        if path == "v1/wakeup":
            self.reply(200)
        elif path == "v1/ai":
            self.reply(200, AIS)
        elif path.startswith("v1/isTranscriptionComplete/"):
            text = pending_or_done(unquote(path[len("v1/isTranscriptionComplete/"):]))
            if text is None:
                self.reply(404, {"error": "pending or unknown"})
            else:
                self.reply(200, {"transcription": text})
        elif path == "_test/mails":
            with lock:
                self.reply(200, list(mails))
        else:
            self.reply(404, {"error": "no such path"})

    def post_routes(self, path):
        if path == "v1/upload":
            return self.upload()
        b = self.body()
        if path == "v3/transcribe":
            self.reply(200, {"transcription": transcribe_pcm(self.audio(b))})
        elif path == "v1/transcribe":
            text = transcribe_pcm(self.audio(b))
            self.reply(200, {"transcription": text, "title": title_of(text)})
        elif path == "v3/title":
            self.reply(200, {"title": title_of(self.field(b, "transcription"))})
        elif path == "v3/summarise":
            self.reply(200, {"text": summary_of(self.field(b, "transcription"))})
        elif path == "v1/translate":
            self.reply(200, {"text": "[%s] %s" % (self.field(b, "language"), self.field(b, "transcription"))})
        elif path == "v1/ai":
            self.reply(200, {"text": run_ai(self.field(b, "id"), self.field(b, "transcription"))})
        elif path == "mail":
            mail = {k: self.field(b, k) for k in ("title", "recipient", "body")}
            with lock:
                mails.append(mail)
            self.reply(200)
        elif path == "v1/postFileUrl":
            name = self.field(b, "fileName")
            with lock:
                files.setdefault(name, None)
            self.reply(200)
        elif path == "v1/advise":
            recs = b.get("transcriptions")
            if not isinstance(recs, list):
                raise BadRequest("missing list field: transcriptions")
            text = " ".join(r.get("text") or "" for r in recs if isinstance(r, dict))
            self.reply(200, {"text": "%d recordings, %d words; most frequent: %s"
                                     % (len(recs), len(words(text)), ", ".join(keywords(text)) or "-")})
        elif path == "v1/tags":
            text, tags = self.field(b, "text"), b.get("tags")
            if not isinstance(tags, list):
                raise BadRequest("missing list field: tags")
            lower = [w.lower() for w in words(text)]
            found = [t for t in tags if isinstance(t, str) and t.strip().lower() in lower]
            self.reply(200, {"tags": found or keywords(text, 3)})
        else:
            self.reply(404, {"error": "no such path"})

    def upload(self):
        raw = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        msg = email.parser.BytesParser().parsebytes(
            b"Content-Type: " + (self.headers.get("Content-Type") or "").encode() + b"\r\n\r\n" + raw)
        parts = [p for p in msg.get_payload() if p.get_param("name", header="content-disposition") == "file"] \
            if msg.is_multipart() else []
        if not parts:
            raise BadRequest("multipart part 'file' expected")
        with tempfile.NamedTemporaryFile(suffix=os.path.splitext(parts[0].get_filename() or "")[1]) as f:
            f.write(parts[0].get_payload(decode=True))
            f.flush()
            self.reply(200, {"transcription": transcribe_file(f.name)})


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 8765), Handler)
    print("ready %d" % server.server_address[1], flush=True)
    server.serve_forever()
