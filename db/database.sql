-- Builds src/main/assets/database.md3, the plain SQLite database the app ships:
--   rm -f src/main/assets/database.md3 && sqlite3 src/main/assets/database.md3 < db/database.sql
-- Placeholder content: three quizzes of 40 questions, their media asset rows and a few infractions.
-- Everything is computed from ids, so the output is the same on every run.

PRAGMA page_size = 4096;

BEGIN;

CREATE TABLE quiz (
    id INTEGER PRIMARY KEY,
    total INTEGER
);

-- id is the question's number inside its quiz (1..40); answer holds the right digits 1-4;
-- image, animation and audio are asset ids (animation 0: none).
CREATE TABLE question (
    id INTEGER,
    quiz INTEGER,
    answer TEXT,
    image INTEGER,
    animation INTEGER,
    audio INTEGER
);

CREATE TABLE asset (
    id INTEGER PRIMARY KEY,
    offset INTEGER,
    length INTEGER,
    key BLOB,
    iv BLOB
);

CREATE TABLE infraction (
    id INTEGER PRIMARY KEY,
    title TEXT,
    info TEXT
);

CREATE TABLE infraction_details (
    id INTEGER PRIMARY KEY,
    infraction INTEGER,
    point INTEGER,
    info TEXT
);

-- Quiz 0 is the random quiz: it has no questions of its own.
INSERT INTO quiz (id, total) VALUES (0, 0), (1, 40), (2, 40), (3, 40);

-- Question n of quiz q: image asset q*1000 + n*10 + 1, audio + 2, and every 4th question an
-- animation + 3. Two questions in three have one right option, the third a set of options
-- (mask 1..15 over the digits 1-4).
WITH RECURSIVE n(n) AS (SELECT 1 UNION ALL SELECT n + 1 FROM n WHERE n < 40),
q(q) AS (SELECT 1 UNION ALL SELECT q + 1 FROM q WHERE q < 3),
m AS (
    SELECT q, n,
           CASE WHEN n % 3 = 0 THEN (n * 7 + q * 4) % 15 + 1
                ELSE 1 << ((n + q) % 4) END AS mask
    FROM q, n
)
INSERT INTO question (id, quiz, answer, image, animation, audio)
SELECT n, q,
       CASE WHEN mask & 1 THEN '1' ELSE '' END ||
       CASE WHEN mask & 2 THEN '2' ELSE '' END ||
       CASE WHEN mask & 4 THEN '3' ELSE '' END ||
       CASE WHEN mask & 8 THEN '4' ELSE '' END,
       q * 1000 + n * 10 + 1,
       CASE WHEN n % 4 = 0 THEN q * 1000 + n * 10 + 3 ELSE 0 END,
       q * 1000 + n * 10 + 2
FROM m
ORDER BY q, n;

-- One asset row for each id the questions name. Offsets step by 40960 and lengths stay below
-- that, so segments never overlap; lengths are distinct (7919 is invertible modulo the prime
-- 30011). Key and iv are 16 bytes each, made from the id.
INSERT INTO asset (id, offset, length, key, iv)
SELECT id, id * 40960, 1000 + (id * 7919) % 30011,
       CAST(printf('key%013d', id) AS BLOB),
       CAST(printf('iv%014d', id) AS BLOB)
FROM (
    SELECT image AS id FROM question
    UNION SELECT audio FROM question
    UNION SELECT animation FROM question WHERE animation != 0
)
ORDER BY id;

INSERT INTO infraction (id, title, info) VALUES
    (1, 'Excès de vitesse', 'Dépassement de la vitesse maximale autorisée.'),
    (2, 'Feu rouge non respecté', 'Franchissement d''un feu rouge fixe.'),
    (3, 'Téléphone au volant', 'Usage d''un téléphone tenu en main en conduisant.'),
    (4, 'Ceinture non bouclée', NULL),
    (5, 'Stationnement dangereux', 'Arrêt ou stationnement gênant la circulation.');

-- point -1 means no points are withdrawn (shown as "-").
INSERT INTO infraction_details (id, infraction, point, info) VALUES
    (1, 1, 1, 'Moins de 20 km/h au-dessus de la limite.'),
    (2, 1, 2, 'De 20 à 30 km/h au-dessus de la limite.'),
    (3, 1, 4, 'De 40 à 50 km/h au-dessus de la limite.'),
    (4, 1, 6, 'Plus de 50 km/h au-dessus de la limite.'),
    (5, 2, 4, 'Retrait de points sur le permis.'),
    (6, 2, -1, 'Amende forfaitaire.'),
    (7, 3, 3, 'Retrait de points sur le permis.'),
    (8, 3, -1, 'Suspension possible du permis.'),
    (9, 4, 3, 'Conducteur sans ceinture.'),
    (10, 4, 3, 'Passager mineur sans ceinture.'),
    (11, 5, 3, 'Stationnement sur un passage piéton.'),
    (12, 5, 2, 'Arrêt sur une bande d''arrêt d''urgence.'),
    (13, 5, -1, 'Mise en fourrière possible.');

COMMIT;
